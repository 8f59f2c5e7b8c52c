/*
 * Lists the dispute test-vector names and defines full and tiny loaders for DisputesTestVector.
 * Each loader keeps the rest of TestvectorOps and replaces only path, which puts a name under
 * stf/disputes/full or stf/disputes/tiny.
 */
package pellebex.files.stf

import io.circe.Decoder
import pellebex.files.TestvectorOps
import pellebex.stf.disputes.*

package object disputes {
  
  /**
   * Bare names, numbered within each scenario; the list fits both loaders because neither changes
   * a name beyond adding a directory prefix.
   */
  val files = List(
    "progress_invalidates_avail_assignments-1",
    "progress_with_bad_signatures-1",
    "progress_with_bad_signatures-2",
    "progress_with_culprits-1",
    "progress_with_culprits-2",
    "progress_with_culprits-3",
    "progress_with_culprits-4",
    "progress_with_culprits-5",
    "progress_with_culprits-6",
    "progress_with_culprits-7",
    "progress_with_faults-1",
    "progress_with_faults-2",
    "progress_with_faults-3",
    "progress_with_faults-4",
    "progress_with_faults-5",
    "progress_with_faults-6",
    "progress_with_faults-7",
    "progress_with_invalid_keys-1",
    "progress_with_invalid_keys-2",
    "progress_with_no_verdicts-1",
    "progress_with_verdict_signatures_from_previous_set-1",
    "progress_with_verdict_signatures_from_previous_set-2",
    "progress_with_verdicts-1",
    "progress_with_verdicts-2",
    "progress_with_verdicts-3",
    "progress_with_verdicts-4",
    "progress_with_verdicts-5",
    "progress_with_verdicts-6"
    )

  /**
   * The Decoder context bound means this trait can only be mixed in for a type that circe can
   * decode; full and tiny meet it with DisputesTestVector.
   */
  trait DisputesFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/disputes/full/${fileName}"
  }

  trait DisputesTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/disputes/tiny/${fileName}"
  }

  object full extends
      TestvectorOps[DisputesTestVector]
      with DisputesFullTestvectorOps[DisputesTestVector]
  
  object tiny extends
    TestvectorOps[DisputesTestVector]
    with DisputesTinyTestvectorOps[DisputesTestVector]
}
