// Stand-in for org.jam4s.node.api, which no registry serves: only what pellebex uses.
package org.jam4s.node.api

/** Raw bytes, written in the vectors as a "0x..." hex string; equal when the bytes are. */
final class ByteArray(val bytes: Array[Byte]):
  override def equals(other: Any): Boolean = other match
    case that: ByteArray => java.util.Arrays.equals(bytes, that.bytes)
    case _               => false
  override def hashCode: Int = java.util.Arrays.hashCode(bytes)
  override def toString: String = "0x" + java.util.HexFormat.of.formatHex(bytes)
