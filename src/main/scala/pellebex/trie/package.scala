/*
 * Defines a record pairing a string-to-string input map with one output string, deriving equality,
 * display text and JSON encoding and decoding.
 */
package pellebex

import cats._
import cats.derived.*
import io.circe.*

package object trie:
  case class Entry(
      input: Map[String, String],
      output: String
  ) derives Eq,
        Show

  object Entry:
    /**
     * The default configuration keeps field names unchanged, so the JSON objects use the keys
     * input and output.
     */
    given entryEncoder: Encoder[Entry] =
      io.circe.derivation.ConfiguredEncoder.derived(using io.circe.derivation.Configuration.default)
    given entryDecoder: Decoder[Entry] =
      io.circe.derivation.ConfiguredDecoder.derived(using io.circe.derivation.Configuration.default)
