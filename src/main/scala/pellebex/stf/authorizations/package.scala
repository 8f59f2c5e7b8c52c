package pellebex.stf

import io.circe.*
import io.circe.derivation.{Configuration, ConfiguredEncoder, ConfiguredDecoder}

package object authorizations:

  case class AuthorizationsTestVector(
  )

  object AuthorizationsTestVector:
    /**
     * Configuration.default applies no member renaming and no strict decoding, so extra JSON keys
     * do not fail decoding.
     */
    given encoder: Encoder[AuthorizationsTestVector] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AuthorizationsTestVector] = ConfiguredDecoder.derived(using Configuration.default)
