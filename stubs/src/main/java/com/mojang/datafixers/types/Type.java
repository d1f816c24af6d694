// Stand-in for DataFixerUpper's Type: a data-fixer schema type (block entity types are built with none).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
