// Stand-in for org.jam4s.node.api.circe, which no registry serves: the circe instances pellebex
// uses, written as implicits so that both `import all.*` and `import all.given` find them.
package org.jam4s.node.api.circe

import io.circe.*
import io.circe.syntax.*
import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.v1.*
import org.jam4s.node.api.duna2.{GenesisState, KeyValue, RawState, StateTransition}

import java.util.HexFormat
import scala.util.Try

trait ByteArrayExtensions:
  /** Decodes a "0x..." hex string; a string without the prefix or with bad hex fails. */
  implicit lazy val byteArrayDecoder: Decoder[ByteArray] = Decoder.decodeString.emap { s =>
    if s.startsWith("0x") then Try(ByteArray(HexFormat.of.parseHex(s.drop(2)))).toOption.toRight(s"bad hex: $s")
    else Left(s"hex must start with 0x: $s")
  }
  implicit lazy val byteArrayEncoder: Encoder[ByteArray] = Encoder.encodeString.contramap(_.toString)

trait V1CirceExtensions extends ByteArrayExtensions:
  implicit lazy val headerCodec: Codec.AsObject[Header] = Codec.AsObject.derived
  implicit lazy val epochMarkCodec: Codec.AsObject[EpochMark] = Codec.AsObject.derived
  implicit lazy val epochMarkValidatorCodec: Codec.AsObject[EpochMarkValidator] = Codec.AsObject.derived
  implicit lazy val ticketBodyCodec: Codec.AsObject[TicketBody] = Codec.AsObject.derived
  implicit lazy val blockCodec: Codec.AsObject[Block] = Codec.AsObject.derived
  implicit lazy val extrinsicCodec: Codec.AsObject[Extrinsic] = Codec.AsObject.derived
  implicit lazy val ticketEnvelopeCodec: Codec.AsObject[TicketEnvelope] = Codec.AsObject.derived
  implicit lazy val preImageCodec: Codec.AsObject[PreImageWithServiceIndex] = Codec.AsObject.derived
  implicit lazy val guaranteeCodec: Codec.AsObject[Guarantee] = Codec.AsObject.derived
  implicit lazy val validatorSignatureCodec: Codec.AsObject[ValidatorSignature] = Codec.AsObject.derived
  implicit lazy val assuranceCodec: Codec.AsObject[Assurance] = Codec.AsObject.derived
  implicit lazy val disputesCodec: Codec.AsObject[Disputes] = Codec.AsObject.derived
  implicit lazy val verdictCodec: Codec.AsObject[Verdict] = Codec.AsObject.derived
  implicit lazy val voteCodec: Codec.AsObject[Vote] = Codec.AsObject.derived
  implicit lazy val culpritCodec: Codec.AsObject[Culprit] = Codec.AsObject.derived
  implicit lazy val faultCodec: Codec.AsObject[Fault] = Codec.AsObject.derived
  implicit lazy val refineContextCodec: Codec.AsObject[RefineContext] = Codec.AsObject.derived
  implicit lazy val workItemCodec: Codec.AsObject[WorkItem] = Codec.AsObject.derived
  implicit lazy val importSpecCodec: Codec.AsObject[ImportSpec] = Codec.AsObject.derived
  implicit lazy val extrinsicSpecCodec: Codec.AsObject[ExtrinsicSpec] = Codec.AsObject.derived
  implicit lazy val workPackageCodec: Codec.AsObject[WorkPackage] = Codec.AsObject.derived
  implicit lazy val workReportCodec: Codec.AsObject[WorkReport] = Codec.AsObject.derived
  implicit lazy val packageSpecCodec: Codec.AsObject[PackageSpec] = Codec.AsObject.derived
  implicit lazy val segmentRootLookupItemCodec: Codec.AsObject[SegmentRootLookupItem] = Codec.AsObject.derived
  implicit lazy val workResultCodec: Codec.AsObject[WorkResult] = Codec.AsObject.derived
  implicit lazy val refineLoadCodec: Codec.AsObject[RefineLoad] = Codec.AsObject.derived
  implicit lazy val serviceInfoCodec: Codec.AsObject[ServiceInfo] = Codec.AsObject.derived
  implicit lazy val readyRecordCodec: Codec.AsObject[ReadyRecord] = Codec.AsObject.derived
  implicit lazy val privilegesCodec: Codec.AsObject[Privileges] = Codec.AsObject.derived
  implicit lazy val alwaysAccItemCodec: Codec.AsObject[AlwaysAccItem] = Codec.AsObject.derived
  implicit lazy val servicesStatisticsCodec: Codec.AsObject[ServicesStatisticsMapEntry] = Codec.AsObject.derived
  implicit lazy val serviceActivityRecordCodec: Codec.AsObject[ServiceActivityRecord] = Codec.AsObject.derived
  implicit lazy val validatorDataCodec: Codec.AsObject[ValidatorData] = Codec.AsObject.derived
  implicit lazy val availabilityAssignmentCodec: Codec.AsObject[AvailabilityAssignment] = Codec.AsObject.derived
  implicit lazy val disputesRecordsCodec: Codec.AsObject[DisputesRecords] = Codec.AsObject.derived
  implicit lazy val recentBlocksCodec: Codec.AsObject[RecentBlocks] = Codec.AsObject.derived
  implicit lazy val blockInfoCodec: Codec.AsObject[BlockInfo] = Codec.AsObject.derived
  implicit lazy val reportedWorkPackageCodec: Codec.AsObject[ReportedWorkPackage] = Codec.AsObject.derived
  implicit lazy val mmrCodec: Codec.AsObject[Mmr] = Codec.AsObject.derived
  implicit lazy val activityRecordCodec: Codec.AsObject[ActivityRecord] = Codec.AsObject.derived
  implicit lazy val coreActivityRecordCodec: Codec.AsObject[CoreActivityRecord] = Codec.AsObject.derived

  implicit lazy val workExecResultCodec: Codec[WorkExecResult] = Codec.from(
    (c: HCursor) =>
      c.downField("ok").success match
        case Some(ok) => ok.as[ByteArray].map(WorkExecResult.Ok(_))
        case None => c.keys.flatMap(_.headOption).map(WorkExecResult.Err(_)).toRight(DecodingFailure("no result", c.history)),
    {
      case WorkExecResult.Ok(value) => Json.obj("ok" -> value.asJson)
      case WorkExecResult.Err(kind) => Json.obj(kind -> Json.Null)
    }
  )

  implicit lazy val ticketsOrKeysCodec: Codec[TicketsOrKeys] = Codec.from(
    Decoder[List[TicketBody]].at("tickets").map(TicketsOrKeys.Tickets(_))
      .or(Decoder[List[ByteArray]].at("keys").map(TicketsOrKeys.Keys(_))),
    {
      case TicketsOrKeys.Tickets(tickets) => Json.obj("tickets" -> tickets.asJson)
      case TicketsOrKeys.Keys(keys) => Json.obj("keys" -> keys.asJson)
    }
  )

object instances:
  object all extends V1CirceExtensions:
    implicit lazy val keyValueCodec: Codec.AsObject[KeyValue] = Codec.AsObject.derived
    implicit lazy val rawStateCodec: Codec.AsObject[RawState] = Codec.AsObject.derived
    implicit lazy val stateTransitionCodec: Codec.AsObject[StateTransition] = Codec.AsObject.derived
    implicit lazy val genesisStateCodec: Codec.AsObject[GenesisState] = Codec.AsObject.derived
