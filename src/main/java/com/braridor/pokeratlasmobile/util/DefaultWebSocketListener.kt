/*
 * Provides a WebSocketListener for the nv-websocket-client library in which each callback listed
 * here has an empty body. A caller can implement it and override only the events it cares about.
 * Any event the implementer leaves alone is silently ignored, including errors, connect failures
 * and disconnects. The interface keeps no state, so implementations decide what to keep between
 * callbacks.
 */
package com.braridor.pokeratlasmobile.util

import com.neovisionaries.ws.client.ThreadType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener
import com.neovisionaries.ws.client.WebSocketState

interface DefaultWebSocketListener : WebSocketListener {
    /**
     * Raw-bytes form of the text message callback; the String overload further down is a separate
     * hook that receives the decoded text, and each must be overridden on its own.
     */
    override fun onTextMessage(websocket: WebSocket, data: ByteArray) {}
    override fun onTextFrame(websocket: WebSocket, frame: WebSocketFrame) {}
    override fun onBinaryMessage(websocket: WebSocket, binary: ByteArray) {}
    override fun onBinaryFrame(websocket: WebSocket, frame: WebSocketFrame) {}
    override fun onCloseFrame(websocket: WebSocket, frame: WebSocketFrame) {}
    override fun onPingFrame(websocket: WebSocket, frame: WebSocketFrame) {}
    override fun onPongFrame(websocket: WebSocket, frame: WebSocketFrame) {}
    override fun onTextMessage(websocket: WebSocket, text: String) {}
    override fun onSendingFrame(websocket: WebSocket, frame: WebSocketFrame) {}
    override fun onFrameSent(websocket: WebSocket, frame: WebSocketFrame) {}
    override fun onFrameUnsent(websocket: WebSocket, frame: WebSocketFrame) {}
    /**
     * Errors are dropped by default, so an implementer that must react to failures has to override
     * this and the more specific error hooks below.
     */
    override fun onError(websocket: WebSocket, cause: WebSocketException) {}
    override fun onFrameError(websocket: WebSocket, cause: WebSocketException, frame: WebSocketFrame) {}
    override fun onMessageError(websocket: WebSocket, cause: WebSocketException, frames: List<WebSocketFrame>) {}
    override fun onMessageDecompressionError(websocket: WebSocket, cause: WebSocketException, compressed: ByteArray) {}
    override fun onTextMessageError(websocket: WebSocket, cause: WebSocketException, data: ByteArray) {}
    override fun onSendError(websocket: WebSocket, cause: WebSocketException, frame: WebSocketFrame) {}
    override fun onUnexpectedError(websocket: WebSocket, cause: WebSocketException) {}
    /**
     * The library reports exceptions thrown inside other listener callbacks here; with this empty
     * default those exceptions are discarded.
     */
    override fun handleCallbackError(websocket: WebSocket, cause: Throwable) {}
    override fun onSendingHandshake(websocket: WebSocket, requestLine: String, headers: MutableList<Array<String>>) {}
    override fun onStateChanged(websocket: WebSocket, newState: WebSocketState) {}
    override fun onConnected(websocket: WebSocket, headers: Map<String, List<String>>) {}
    override fun onConnectError(websocket: WebSocket, cause: WebSocketException) {}
    /**
     * closedByServer tells whether the server started the closing handshake, and the two frames
     * carry each side's close frame.
     */
    override fun onDisconnected(
        websocket: WebSocket,
        serverCloseFrame: WebSocketFrame,
        clientCloseFrame: WebSocketFrame,
        closedByServer: Boolean
    ) {
    }

    /**
     * Thread lifecycle hooks that report which internal thread type was created, started or is
     * stopping.
     */
    override fun onThreadCreated(websocket: WebSocket, threadType: ThreadType, thread: Thread) {}
    override fun onThreadStarted(websocket: WebSocket, threadType: ThreadType, thread: Thread) {}
    override fun onThreadStopping(websocket: WebSocket, threadType: ThreadType, thread: Thread) {}
    override fun onFrame(websocket: WebSocket, frame: WebSocketFrame) {}
    override fun onContinuationFrame(websocket: WebSocket, frame: WebSocketFrame) {}
}
