// Stand-in for Sable's ServerSubLevel: a ship on the server.
package dev.ryanhcode.sable.sublevel;

public interface ServerSubLevel extends SubLevel {
}
