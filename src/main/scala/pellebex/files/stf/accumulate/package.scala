/*
 * Lists the accumulate test vector names and resolves each name to a path under either the full or
 * the tiny directory. The same name list can then be loaded from both directories through the full
 * and tiny objects, with TestvectorOps doing the rest.
 */
package pellebex.files.stf

import pellebex.files.TestvectorOps
import pellebex.stf.accumulate.AccumulateTestVector
import io.circe.Decoder

package object accumulate {

  /**
   * These are base names without an extension, and path only prefixes the directory, so
   * "no_available_reports-1" becomes stf/accumulate/full/no_available_reports-1.
   */
  val files = List(
    "accumulate_ready_queued_reports-1",
    "enqueue_and_unlock_chain-1",
    "enqueue_and_unlock_chain-2",
    "enqueue_and_unlock_chain-3",
    "enqueue_and_unlock_chain-4",
    "enqueue_and_unlock_chain_wraps-1",
    "enqueue_and_unlock_chain_wraps-2",
    "enqueue_and_unlock_chain_wraps-3",
    "enqueue_and_unlock_chain_wraps-4",
    "enqueue_and_unlock_chain_wraps-5",
    "enqueue_and_unlock_simple-1",
    "enqueue_and_unlock_simple-2",
    "enqueue_and_unlock_with_sr_lookup-1",
    "enqueue_and_unlock_with_sr_lookup-2",
    "enqueue_self_referential-1",
    "enqueue_self_referential-2",
    "enqueue_self_referential-3",
    "enqueue_self_referential-4",
    "no_available_reports-1",
    "process_one_immediate_report-1",
    "queues_are_shifted-1",
    "queues_are_shifted-2",
    "ready_queue_editing-1",
    "ready_queue_editing-2",
    "ready_queue_editing-3",
    "same_code_different_services-1"
  )

  trait AccumulateFullTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String) = s"stf/accumulate/full/$fileName"
  }

  trait AccumulateTinyTestvectorOps[T: Decoder] extends TestvectorOps[T] {
    override def path(fileName: String) = s"stf/accumulate/tiny/$fileName"
  }

  /**
   * The trait comes last in linearization, so its path override is the one used, and the T:
   * Decoder bound needs an implicit Decoder[AccumulateTestVector] in scope.
   */
  object full extends TestvectorOps[AccumulateTestVector] with AccumulateFullTestvectorOps[AccumulateTestVector]
  object tiny extends TestvectorOps[AccumulateTestVector] with AccumulateTinyTestvectorOps[AccumulateTestVector]
}
