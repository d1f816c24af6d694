// Stand-in for TerraBlender's RegionType: the dimension a region adds biomes to.
package terrablender.api;

public enum RegionType {
    OVERWORLD, NETHER
}
