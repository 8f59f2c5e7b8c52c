package pellebex.files.stf

import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import pellebex.stf.Output
import pellebex.stf.assurances.AssurancesOutputData

class StfTest:

  @Test def assurancesVector(): Unit =
    val vector = assurances.tiny.parseFile("some_assurances-1.json").toTry.get
    assertEquals(List(0, 1), vector.input.assurances.map(_.validator_index))
    assertEquals("0x30", vector.input.parent.toString)
    assertEquals(List(Some(4), None), vector.pre_state.avail_assignments.map(_.map(_.timeout)))
    assertEquals("List(0x1001, 0x2001)", vector.pre_state.curr_validators.map(_.bandersnatch).toString)
    val reported = vector.pre_state.avail_assignments.flatten.map(_.report)
    assertEquals(Output.Ok(AssurancesOutputData(reported)), vector.output)
    assertEquals(List(None, None), vector.post_state.avail_assignments)

  @Test def authorizationsVector(): Unit =
    val vector = authorizations.tiny.parseFile("progress_authorizations-2.json").toTry.get
    assertEquals(List(0, 1), vector.input.auths.map(_.core))
    assertEquals("List(List(0x01, 0x02), List())", vector.pre_state.auth_pools.toString)
    assertEquals("List(List(0x03), List(0x04))", vector.post_state.auth_queues.toString)

  @Test def disputesVectorWithErrOutput(): Unit =
    val vector = disputes.tiny.parseFile("progress_with_bad_signatures-1.json").toTry.get
    assertEquals(List(true, false), vector.input.disputes.verdicts.head.votes.map(_.vote))
    assertEquals("List(0x02, 0x03)", vector.pre_state.psi.bad.toString)
    assertEquals(List(None, None), vector.pre_state.rho)
    assertEquals(2, vector.pre_state.lambda.size)
    assertEquals(Output.Err("bad_signature"), vector.output)

  @Test def historyVector(): Unit =
    val vector = history.tiny.parseFile("progress_blocks_history-2.json").toTry.get
    assertEquals("List(0x01, 0x03)", vector.input.work_packages.map(_.hash).toString)
    assertEquals("List(None, Some(0x07))", vector.pre_state.beta.mmr.peaks.toString)
    assertEquals("List(0x09, 0x0b)", vector.post_state.beta.history.map(_.header_hash).toString)
    assertEquals(2, vector.post_state.beta.history(1).reported.size)
