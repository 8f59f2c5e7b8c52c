/*
 * JUnit tests that each decode one tiny sample vector from a state-transition accessor and check
 * its input, pre_state, post_state and output against the known file contents. Some vectors end in
 * an Ok output and some in an Err output. Hashes and keys are compared through their printed form,
 * 0x followed by hex.
 */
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
    // avail_assignments holds one Option per slot, and a null entry decodes to None.
    assertEquals(List(Some(4), None), vector.pre_state.avail_assignments.map(_.map(_.timeout)))
    assertEquals("List(0x1001, 0x2001)", vector.pre_state.curr_validators.map(_.bandersnatch).toString)
    // flatten drops the empty slots, so the expected Ok data is the reports of the occupied slots,
    // in order.
    val reported = vector.pre_state.avail_assignments.flatten.map(_.report)
    assertEquals(Output.Ok(AssurancesOutputData(reported)), vector.output)
    // After the transition, both slots are empty.
    assertEquals(List(None, None), vector.post_state.avail_assignments)

  @Test def authorizationsVector(): Unit =
    val vector = authorizations.tiny.parseFile("progress_authorizations-2.json").toTry.get
    assertEquals(List(0, 1), vector.input.auths.map(_.core))
    // Each inner list is one pool of hashes, and an empty pool prints as List().
    assertEquals("List(List(0x01, 0x02), List())", vector.pre_state.auth_pools.toString)
    assertEquals("List(List(0x03), List(0x04))", vector.post_state.auth_queues.toString)

  @Test def disputesVectorWithErrOutput(): Unit =
    val vector = disputes.tiny.parseFile("progress_with_bad_signatures-1.json").toTry.get
    assertEquals(List(true, false), vector.input.disputes.verdicts.head.votes.map(_.vote))
    assertEquals("List(0x02, 0x03)", vector.pre_state.psi.bad.toString)
    // Null entries in rho decode to None.
    assertEquals(List(None, None), vector.pre_state.rho)
    assertEquals(2, vector.pre_state.lambda.size)
    // The Err text is taken from the err string of the vector.
    assertEquals(Output.Err("bad_signature"), vector.output)

  @Test def historyVector(): Unit =
    val vector = history.tiny.parseFile("progress_blocks_history-2.json").toTry.get
    assertEquals("List(0x01, 0x03)", vector.input.work_packages.map(_.hash).toString)
    // An MMR peak may be null, which gives None.
    assertEquals("List(None, Some(0x07))", vector.pre_state.beta.mmr.peaks.toString)
    assertEquals("List(0x09, 0x0b)", vector.post_state.beta.history.map(_.header_hash).toString)
    assertEquals(2, vector.post_state.beta.history(1).reported.size)

  @Test def preimagesVectorWithEmptyOk(): Unit =
    val vector = preimages.tiny.parseFile("preimage_needed-1.json").toTry.get
    assertEquals("List(0x02, 0x04)", vector.input.preimages.map(_.blob).toString)
    assertEquals(List(1, 2), vector.pre_state.accounts.map(_.id))
    val meta = vector.pre_state.accounts.head.data.lookup_meta
    // A lookup_meta value is a list of ints that may be empty.
    assertEquals(List(List(), List(5, 6)), meta.map(_.value))
    // The key of a lookup_meta entry is an object carrying a hash.
    assertEquals("0x03", meta(1).key.hash.toString)
    assertEquals(2, vector.post_state.accounts.head.data.preimages.size)
    // An ok output that carries no data decodes to Ok(()).
    assertEquals(Output.Ok(()), vector.output)

  @Test def reportsVector(): Unit =
    val vector = reports.tiny.parseFile("multiple_reports-1.json").toTry.get
    assertEquals(List(0, 1), vector.input.guarantees.map(_.report.core_index))
    assertEquals("List(0x0d)", vector.input.known_packages.toString)
    val state = vector.pre_state
    assertEquals(List(None, None), state.avail_assignments)
    assertEquals(List(2, 2), List(state.curr_validators.size, state.prev_validators.size))
    assertEquals(List(None), state.recent_blocks.mmr.peaks)
    assertEquals(100L, state.accounts.head.data.service.balance)
    assertEquals(List(0L, 1L), state.cores_statistics.map(_.gas_used))
    // An Err output fails the test with its text; an Ok output yields the reported package hashes
    // followed by the reporter keys.
    val reported = vector.output match
      case Output.Ok(data) => data.reported.map(_.work_package_hash) ++ data.reporters
      case err             => fail(err.toString)
    // Two reported packages, 0x10 and 0x11, followed by two reporters give these four values.
    assertEquals("List(0x10, 0x11, 0x1002, 0x2002)", reported.toString)

  @Test def safroleVectorWithErrOutput(): Unit =
    val vector = safrole.tiny.parseFile("publish-tickets-no-mark-2.json").toTry.get
    assertEquals(List(3, 0), vector.input.extrinsic.map(_.attempt))
    assertEquals(4, vector.pre_state.eta.size)
    // Before the transition gamma_s holds the keys variant; after it, it holds tickets.
    assertEquals("Keys(List(0x1001, 0x2001))", vector.pre_state.gamma_s.toString)
    assertEquals("Tickets(List(TicketBody(0x0a,0), TicketBody(0x0b,1)))", vector.post_state.gamma_s.toString)
    assertEquals(Output.Err("bad_ticket_attempt"), vector.output)

  @Test def statisticsVector(): Unit =
    val vector = statistics.tiny.parseFile("stats_with_some_extrinsic-1.json").toTry.get
    assertEquals(List(0, 1), vector.input.extrinsic.tickets.map(_.attempt))
    // blocks and tickets are Long counters, one record per validator.
    assertEquals(List(2L, 3L), vector.pre_state.vals_last_stats.map(_.blocks))
    assertEquals(List(0L, 4L), vector.post_state.vals_curr_stats.map(_.tickets))
    assertEquals(2, vector.post_state.curr_validators.size)
