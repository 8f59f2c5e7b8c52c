// Stand-in for org.jam4s.node.api.v1, which no registry serves: the common JAM types, with the
// vectors' JSON keys as field names.
package org.jam4s.node.api.v1

import org.jam4s.node.api.ByteArray

case class Header(
    parent: ByteArray,
    parent_state_root: ByteArray,
    extrinsic_hash: ByteArray,
    slot: Int,
    epoch_mark: Option[EpochMark],
    tickets_mark: Option[List[TicketBody]],
    author_index: Int,
    entropy_source: ByteArray,
    offenders_mark: List[ByteArray],
    seal: ByteArray
)
case class EpochMark(entropy: ByteArray, tickets_entropy: ByteArray, validators: List[EpochMarkValidator])
case class EpochMarkValidator(bandersnatch: ByteArray, ed25519: ByteArray)
case class TicketBody(id: ByteArray, attempt: Int)

case class Block(header: Header, extrinsic: Extrinsic)
case class Extrinsic(
    tickets: List[TicketEnvelope],
    preimages: List[PreImageWithServiceIndex],
    guarantees: List[Guarantee],
    assurances: List[Assurance],
    disputes: Disputes
)
case class TicketEnvelope(attempt: Int, signature: ByteArray)
case class PreImageWithServiceIndex(requester: Int, blob: ByteArray)
case class Guarantee(report: WorkReport, slot: Int, signatures: List[ValidatorSignature])
case class ValidatorSignature(validator_index: Int, signature: ByteArray)
case class Assurance(anchor: ByteArray, bitfield: ByteArray, validator_index: Int, signature: ByteArray)
case class Disputes(verdicts: List[Verdict], culprits: List[Culprit], faults: List[Fault])
case class Verdict(target: ByteArray, age: Int, votes: List[Vote])
case class Vote(vote: Boolean, index: Int, signature: ByteArray)
case class Culprit(target: ByteArray, key: ByteArray, signature: ByteArray)
case class Fault(target: ByteArray, vote: Boolean, key: ByteArray, signature: ByteArray)

case class RefineContext(
    anchor: ByteArray,
    state_root: ByteArray,
    beefy_root: ByteArray,
    lookup_anchor: ByteArray,
    lookup_anchor_slot: Int,
    prerequisites: List[ByteArray]
)
case class WorkItem(
    service: Int,
    code_hash: ByteArray,
    refine_gas_limit: Long,
    accumulate_gas_limit: Long,
    export_count: Int,
    payload: ByteArray,
    import_segments: List[ImportSpec],
    extrinsic: List[ExtrinsicSpec]
)
case class ImportSpec(tree_root: ByteArray, index: Int)
case class ExtrinsicSpec(hash: ByteArray, len: Int)
case class WorkPackage(
    auth_code_host: Int,
    auth_code_hash: ByteArray,
    context: RefineContext,
    authorization: ByteArray,
    authorizer_config: ByteArray,
    items: List[WorkItem]
)
case class WorkReport(
    package_spec: PackageSpec,
    context: RefineContext,
    core_index: Int,
    authorizer_hash: ByteArray,
    auth_gas_used: Long,
    auth_output: ByteArray,
    segment_root_lookup: List[SegmentRootLookupItem],
    results: List[WorkResult]
)
case class PackageSpec(hash: ByteArray, length: Int, erasure_root: ByteArray, exports_root: ByteArray, exports_count: Int)
case class SegmentRootLookupItem(work_package_hash: ByteArray, segment_tree_root: ByteArray)
case class WorkResult(
    service_id: Int,
    code_hash: ByteArray,
    payload_hash: ByteArray,
    accumulate_gas: Long,
    result: WorkExecResult,
    refine_load: RefineLoad
)

/** {ok hex} gives Ok; any other single key (out_of_gas, panic, ...) gives Err with that key. */
enum WorkExecResult:
  case Ok(value: ByteArray)
  case Err(kind: String)

case class RefineLoad(gas_used: Long, imports: Int, extrinsic_count: Int, extrinsic_size: Int, exports: Int)

case class ServiceInfo(
    code_hash: ByteArray,
    balance: Long,
    min_item_gas: Long,
    min_memo_gas: Long,
    bytes: Long,
    deposit_offset: Long,
    items: Int,
    creation_slot: Int,
    last_accumulation_slot: Int,
    parent_service: Int
)
case class ReadyRecord(report: WorkReport, dependencies: List[ByteArray])
case class Privileges(bless: Int, assign: List[Int], designate: Int, always_acc: List[AlwaysAccItem])
case class AlwaysAccItem(id: Int, gas: Long)
case class ServicesStatisticsMapEntry(id: Int, record: ServiceActivityRecord)
case class ServiceActivityRecord(
    provided_count: Long,
    provided_size: Long,
    refinement_count: Long,
    refinement_gas_used: Long,
    imports: Long,
    extrinsic_count: Long,
    extrinsic_size: Long,
    exports: Long,
    accumulate_count: Long,
    accumulate_gas_used: Long,
    on_transfers_count: Long,
    on_transfers_gas_used: Long
)

case class ValidatorData(bandersnatch: ByteArray, ed25519: ByteArray, bls: ByteArray, metadata: ByteArray)
case class AvailabilityAssignment(report: WorkReport, timeout: Int)
case class DisputesRecords(good: List[ByteArray], bad: List[ByteArray], wonky: List[ByteArray], offenders: List[ByteArray])
case class RecentBlocks(history: List[BlockInfo], mmr: Mmr)
case class BlockInfo(header_hash: ByteArray, beefy_root: ByteArray, state_root: ByteArray, reported: List[ReportedWorkPackage])
case class ReportedWorkPackage(hash: ByteArray, exports_root: ByteArray)
case class Mmr(peaks: List[Option[ByteArray]])

/** {tickets [TicketBody]} gives Tickets, {keys [hex]} gives Keys. */
enum TicketsOrKeys:
  case Tickets(tickets: List[TicketBody])
  case Keys(keys: List[ByteArray])

case class ActivityRecord(blocks: Long, tickets: Long, pre_images: Long, pre_images_size: Long, guarantees: Long, assurances: Long)
case class CoreActivityRecord(
    da_load: Long,
    popularity: Long,
    imports: Long,
    extrinsic_count: Long,
    extrinsic_size: Long,
    exports: Long,
    bundle_size: Long,
    gas_used: Long
)
