package pellebex.stf.disputes

import io.circe.*
import io.circe.derivation.ConfiguredDecoder
import io.circe.derivation.ConfiguredEncoder

given io.circe.derivation.Configuration = io.circe.derivation.Configuration.default

case class DisputesTestVector()

object DisputesTestVector:
  /**
   * Derivation here needs a circe Configuration given in scope, or compilation fails.
   */
  given encoder: Encoder[DisputesTestVector] = ConfiguredEncoder.derived
  given decoder: Decoder[DisputesTestVector] = ConfiguredDecoder.derived
