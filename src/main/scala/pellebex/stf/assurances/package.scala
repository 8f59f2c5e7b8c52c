package pellebex.stf

import io.circe.*
import io.circe.derivation.{Configuration, ConfiguredEncoder, ConfiguredDecoder}

package object assurances:

  case class AssurancesTestVector(
  )

  object AssurancesTestVector:
    /**
     * Having no fields, this encodes as an empty JSON object, and its decoder ignores unknown
     * keys.
     */
    given encoder: Encoder[AssurancesTestVector] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AssurancesTestVector] = ConfiguredDecoder.derived(using Configuration.default)
