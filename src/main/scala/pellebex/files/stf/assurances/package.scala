/*
 * The assurances test vectors follow the same scheme: one name list and two path resolvers that
 * differ only in the directory prefix.
 */
package pellebex.files.stf

import pellebex.files.TestvectorOps
import pellebex.stf.assurances.AssurancesTestVector
import io.circe.Decoder

package object assurances {

  /**
   * Each name resolves unchanged under either prefix, so tiny maps "some_assurances-1" to
   * stf/assurances/tiny/some_assurances-1.
   */
  val files = List(
    "assurance_for_not_engaged_core-1",
    "assurance_with_bad_attestation_parent-1",
    "assurances_for_stale_report-1",
    "assurances_with_bad_signature-1",
    "assurances_with_bad_validator_index-1",
    "assurers_not_sorted_or_unique-1",
    "assurers_not_sorted_or_unique-2",
    "no_assurances-1",
    "no_assurances_with_stale_report-1",
    "some_assurances-1"
  )

  trait AssurancesFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String) = s"stf/assurances/full/$fileName"
  }

  trait AssurancesTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String) = s"stf/assurances/tiny/$fileName"
  }

  /**
   * Repeating TestvectorOps in the extends clause is allowed, and the mixed-in trait's path
   * override still wins.
   */
  object full extends TestvectorOps[AssurancesTestVector] with AssurancesFullTestvectorOps[AssurancesTestVector]
  object tiny extends TestvectorOps[AssurancesTestVector] with AssurancesTinyTestvectorOps[AssurancesTestVector]
}
