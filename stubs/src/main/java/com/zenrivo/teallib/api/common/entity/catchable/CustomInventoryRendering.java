// Stand-in for the helper library's CustomInventoryRendering: an entity drawn in an item's tooltip,
// which it may draw differently.
package com.zenrivo.teallib.api.common.entity.catchable;

public interface CustomInventoryRendering {
    boolean renderedInTooltip();
    void setRenderedInTooltip(boolean rendered);
}
