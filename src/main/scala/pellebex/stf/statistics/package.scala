package pellebex.stf.statistics

import io.circe.*
import io.circe.derivation.*

/**
 * With no fields, this encodes as {} and decodes from any JSON object, ignoring its keys.
 */
case class StatisticsTestVector()

object StatisticsTestVector:
  given encoder: Encoder[StatisticsTestVector] = ConfiguredEncoder.derived(using Configuration.default)
  given decoder: Decoder[StatisticsTestVector] = ConfiguredDecoder.derived(using Configuration.default)
