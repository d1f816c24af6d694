// Stand-in for the helper library's EntityAnimationHolder: an entity with an animation controller.
package com.zenrivo.teallib.api.common.entity.animation;

public interface EntityAnimationHolder {
    EntityAnimationController animations();
}
