package pellebex.stf.safrole

import io.circe.*
import io.circe.derivation.*

/**
 * With no fields, this encodes as {} and decodes from any JSON object, ignoring its keys.
 */
case class SafroleTestVector()

object SafroleTestVector:
  given encoder: Encoder[SafroleTestVector] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[SafroleTestVector] = ConfiguredDecoder.derived(using Configuration.default)
