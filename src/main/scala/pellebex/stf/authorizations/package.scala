/*
 * Describes the JSON shape of authorizations state-transition test vectors, with a case class each
 * for the vector, its input, one entry of that input and the pool and queue state, and a derived
 * circe encoder and decoder in every companion. The vector decoder reaches the nested types
 * through their companions' givens, and ByteArray values through the imported instances.
 */
package pellebex.stf

import io.circe.*
import io.circe.derivation.{Configuration, ConfiguredEncoder, ConfiguredDecoder}
import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.circe.instances.all.given

package object authorizations:

  /**
   * The vectors' output is always null, so it is not kept.
   */
  case class AuthorizationsTestVector(
      input: AuthorizationsInput,
      pre_state: AuthorizationsState,
      post_state: AuthorizationsState
  )

  object AuthorizationsTestVector:
    /**
     * Configuration.default applies no member renaming and no strict decoding, so extra JSON keys
     * do not fail decoding.
     */
    given encoder: Encoder[AuthorizationsTestVector] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AuthorizationsTestVector] = ConfiguredDecoder.derived(using Configuration.default)

  /**
   * The auths list is decoded in JSON order, and these codecs neither sort nor merge entries that
   * share a core.
   */
  case class AuthorizationsInput(slot: Int, auths: List[AuthorizationsAuth])

  object AuthorizationsInput:
    given encoder: Encoder[AuthorizationsInput] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AuthorizationsInput] = ConfiguredDecoder.derived(using Configuration.default)

  case class AuthorizationsAuth(core: Int, auth_hash: ByteArray)

  object AuthorizationsAuth:
    given encoder: Encoder[AuthorizationsAuth] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AuthorizationsAuth] = ConfiguredDecoder.derived(using Configuration.default)

  /**
   * Both fields keep the nested lists exactly as the JSON holds them, so the outer and inner
   * lengths come straight from the vector.
   */
  case class AuthorizationsState(auth_pools: List[List[ByteArray]], auth_queues: List[List[ByteArray]])

  object AuthorizationsState:
    given encoder: Encoder[AuthorizationsState] = ConfiguredEncoder.derived(using Configuration.default)
    given decoder: Decoder[AuthorizationsState] = ConfiguredDecoder.derived(using Configuration.default)
