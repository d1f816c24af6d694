// Stand-in for Field Guide's VariantDef: one variant a page can show, by name, with the value a provider applies.
package com.evandev.fieldguide.api.variant;

public record VariantDef(String name, Object value) {
}
