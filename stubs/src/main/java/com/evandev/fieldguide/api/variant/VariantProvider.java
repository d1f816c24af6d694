// Stand-in for Field Guide's VariantProvider: lists a mob's variants, applies one to the mob a page shows, and tells its current one.
package com.evandev.fieldguide.api.variant;

import java.util.List;

public interface VariantProvider<T> {
    List<VariantDef> getVariants(T entity);
    void apply(T entity, VariantDef variant);
    VariantDef getCurrent(T entity);
}
