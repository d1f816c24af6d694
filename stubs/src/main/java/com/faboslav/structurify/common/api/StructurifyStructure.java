// Stand-in for Structurify's StructurifyStructure: a structure with Structurify's settings.
package com.faboslav.structurify.common.api;

public interface StructurifyStructure {
}
