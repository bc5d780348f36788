package app.util;

import java.util.Arrays;

/**
 * Represents one entry in a ZIP file. An entry can be a file or a directory.
 */
public final class ZipEntry
{
  public String name;           // The entry name.
  public long size;             // The entry size.
  
  public int compressionMethod; // The compression method 
  
  public boolean partial;
  public boolean endOfArchive;
  
  public byte[] headerBytes;

  /** Returns true if this entry is a directory */
  public final boolean isDirectory() {
    // A null name counts as a file, not a directory.
    if (name == null) return false;
    return name.endsWith("/");
  }

  /**
   * Returns true if the compression method is STORED (set to zero), and false
   * otherwise.
   */
  public final boolean isStored() {
    return compressionMethod == 0;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ZipEntry) {
      ZipEntry that = (ZipEntry) o;
      // Equality covers every field, with header bytes compared by content, so two entries read
      // separately from the same bytes compare equal.
      return (this.name == null
          ? that.name == null : this.name.equals(that.name))
         && this.size == that.size
         && this.compressionMethod == that.compressionMethod
         && this.partial == that.partial
         && this.endOfArchive == that.endOfArchive
         && Arrays.equals(this.headerBytes, that.headerBytes);
    }
    return false;
  }

  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit size into the int hash by mixing its high half into the low half; the final
    // assignment keeps only the low 32 bits.
    h$ ^= (size >>> 32) ^ size;
    h$ *= 1000003;
    h$ ^= compressionMethod;
    h$ *= 1000003;
    // Booleans hash to the same constants Boolean.hashCode uses, so true and false stay distinct
    // after mixing.
    h$ ^= partial ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= endOfArchive ? 1231 : 1237;
    h$ *= 1000003;
    // Arrays.hashCode hashes by content, which matches the Arrays.equals comparison in equals.
    h$ ^= Arrays.hashCode(headerBytes);
    return h$;
  }

  @Override public String toString() {
    
    return "ZipEntry{"
        + "name=" + name
        + ", size=" + size
        + ", compressionMethod=" + compressionMethod
        + ", isPartial=" + partial
        + ", isEndOfArchive=" + endOfArchive
        + ", headerBytes=" + java.util.Arrays.toString(headerBytes)
        + "}";
  }

  public ZipEntry(String name, long size, int compressionMethod,
      boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
    this.name = name;
    this.size = size;
    this.compressionMethod = compressionMethod;
    this.partial = isPartial;
    this.endOfArchive = isEndOfArchive;
    this.headerBytes = headerBytes;
  }

  /**
   * Leaves every field at its default: name and headerBytes null, size and method zero.
   */
  public ZipEntry() {}

}
