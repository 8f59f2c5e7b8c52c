/*
 * Catalogues forty-one work-report test vector names and exposes full and tiny objects, both typed
 * to ReportsTestVector, that map a name to a relative path under stf/reports/full or
 * stf/reports/tiny.
 */
package pellebex.files.stf

import pellebex.files.TestvectorOps
import io.circe.Decoder

import pellebex.stf.reports._

package object reports {

  /**
   * Names carry no directory or extension; a scenario with several cases repeats the stem with -1,
   * -2 and so on, as reports_with_dependencies runs to -6.
   */
  val files = List(
    "anchor_not_recent-1",
    "bad_beefy_mmr-1",
    "bad_code_hash-1",
    "bad_core_index-1",
    "bad_service_id-1",
    "bad_signature-1",
    "bad_state_root-1",
    "bad_validator_index-1",
    "banned_validator_guarantee-1",
    "big_work_report_output-1",
    "core_engaged-1",
    "dependency_missing-1",
    "different_core_same_guarantors-1",
    "duplicate_package_in_recent_history-1",
    "duplicated_package_in_report-1",
    "future_report_slot-1",
    "high_work_report_gas-1",
    "many_dependencies-1",
    "multiple_reports-1",
    "no_enough_guarantees-1",
    "not_authorized-1",
    "not_authorized-2",
    "not_sorted_guarantor-1",
    "out_of_order_guarantees-1",
    "report_before_last_rotation-1",
    "report_curr_rotation-1",
    "report_prev_rotation-1",
    "reports_with_dependencies-1",
    "reports_with_dependencies-2",
    "reports_with_dependencies-3",
    "reports_with_dependencies-4",
    "reports_with_dependencies-5",
    "reports_with_dependencies-6",
    "segment_root_lookup_invalid-1",
    "segment_root_lookup_invalid-2",
    "service_item_gas_too_low-1",
    "too_big_work_report_output-1",
    "too_high_work_report_gas-1",
    "too_many_dependencies-1",
    "with_avail_assignments-1",
    "wrong_assignment-1"
  )

  /**
   * The override keeps fileName as given, so one list entry serves both the full and the tiny
   * directory.
   */
  trait ReportsFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/reports/full/$fileName"
  }

  trait ReportsTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String): String = s"stf/reports/tiny/$fileName"
  }

  object full
      extends TestvectorOps[ReportsTestVector] with ReportsFullTestvectorOps[ReportsTestVector]
  /**
   * tiny.path("bad_code_hash-1") yields "stf/reports/tiny/bad_code_hash-1".
   */
  object tiny
      extends TestvectorOps[ReportsTestVector] with ReportsTinyTestvectorOps[ReportsTestVector]

}
