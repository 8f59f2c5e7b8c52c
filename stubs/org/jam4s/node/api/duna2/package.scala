// Stand-in for org.jam4s.node.api.duna2, which no registry serves: the trace types pellebex decodes.
package org.jam4s.node.api.duna2

import org.jam4s.node.api.ByteArray
import org.jam4s.node.api.v1.{Block, Header}

case class KeyValue(key: ByteArray, value: ByteArray)
case class RawState(state_root: ByteArray, keyvals: List[KeyValue])
case class StateTransition(pre_state: RawState, block: Block, post_state: RawState)
case class GenesisState(header: Header, state: RawState)
