package pellebex.stf.history

import io.circe.*
import io.circe.derivation.ConfiguredDecoder
import io.circe.derivation.ConfiguredEncoder

given io.circe.derivation.Configuration = io.circe.derivation.Configuration.default

case class HistoryTestVector()

object HistoryTestVector:
  /**
   * Derivation here needs a circe Configuration given in scope, or compilation fails.
   */
  given encoder: Encoder[HistoryTestVector] = ConfiguredEncoder.derived
  given decoder: Decoder[HistoryTestVector] = ConfiguredDecoder.derived
