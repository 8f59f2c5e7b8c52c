/*
 * Case classes mirror the JSON layout of preimages state-transition test vectors, and each has a
 * circe encoder and decoder derived semiautomatically from its fields. Decoding a vector descends
 * from PreimagesTestVector through input, states, accounts and account data, so every nested type
 * needs its given codec in scope. The v1 and ByteArray codecs come from the wildcard jam4s
 * instances import. Field names stay in snake_case because derivation uses them verbatim as JSON
 * keys.
 */
package pellebex.stf

import io.circe.*
import io.circe.generic.semiauto.*
import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.v1
import org.jam4s.node.api.circe.instances.all.given
import pellebex.stf.accumulate.AccumulatePreimagesMapEntry

package object preimages:

  /**
   * The ok output holds nothing, so it decodes to Unit.
   */
  case class PreimagesTestVector(
      input: PreimagesInput,
      pre_state: PreimagesState,
      output: Output[Unit],
      post_state: PreimagesState
  )

  object PreimagesTestVector:
    /**
     * Derivation looks up given codecs for PreimagesInput, PreimagesState and Output[Unit], so
     * each must be resolvable here.
     */
    given encoder: Encoder[PreimagesTestVector] = deriveEncoder
    given decoder: Decoder[PreimagesTestVector] = deriveDecoder

  case class PreimagesInput(preimages: List[v1.PreImageWithServiceIndex], slot: Int)

  object PreimagesInput:
    given encoder: Encoder[PreimagesInput] = deriveEncoder
    given decoder: Decoder[PreimagesInput] = deriveDecoder

  case class PreimagesState(accounts: List[PreimagesAccount], statistics: List[v1.ServicesStatisticsMapEntry])

  object PreimagesState:
    given encoder: Encoder[PreimagesState] = deriveEncoder
    given decoder: Decoder[PreimagesState] = deriveDecoder

  case class PreimagesAccount(id: Int, data: PreimagesAccountData)

  object PreimagesAccount:
    given encoder: Encoder[PreimagesAccount] = deriveEncoder
    given decoder: Decoder[PreimagesAccount] = deriveDecoder

  case class PreimagesAccountData(preimages: List[AccumulatePreimagesMapEntry], lookup_meta: List[PreimagesLookupMeta])

  object PreimagesAccountData:
    given encoder: Encoder[PreimagesAccountData] = deriveEncoder
    given decoder: Decoder[PreimagesAccountData] = deriveDecoder

  case class PreimagesLookupMeta(key: PreimagesLookupKey, value: List[Int])

  object PreimagesLookupMeta:
    given encoder: Encoder[PreimagesLookupMeta] = deriveEncoder
    given decoder: Decoder[PreimagesLookupMeta] = deriveDecoder

  /**
   * Case-class equality compares both fields, so equal hashes with different lengths form distinct
   * keys.
   */
  case class PreimagesLookupKey(hash: ByteArray, length: Int)

  object PreimagesLookupKey:
    given encoder: Encoder[PreimagesLookupKey] = deriveEncoder
    given decoder: Decoder[PreimagesLookupKey] = deriveDecoder
