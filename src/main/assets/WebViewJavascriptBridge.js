// JS side of the native bridge: messages go out through a hidden iframe (yy://), come in via _handleMessageFromNative
(function() {
if (window.WebViewJavascriptBridge) { return; }
var iframe; var sendQueue = []; var receiveQueue = []; var handlers = {}; var callbacks = {}; var uid = 1;
function createIframe(doc) { iframe = doc.createElement('iframe'); iframe.style.display = 'none'; doc.documentElement.appendChild(iframe); }
function init(defaultHandler) { if (WebViewJavascriptBridge._messageHandler) { return; } WebViewJavascriptBridge._messageHandler = defaultHandler; var q = receiveQueue; receiveQueue = null; for (var i = 0; i < q.length; i++) { dispatch(q[i]); } }
function send(data, cb) { doSend({ data: data }, cb); }
function registerHandler(name, handler) { handlers[name] = handler; }
function callHandler(name, data, cb) { doSend({ handlerName: name, data: data }, cb); }
function doSend(message, cb) { if (cb) { var id = 'cb_' + (uid++) + '_' + new Date().getTime(); callbacks[id] = cb; message.callbackId = id; } sendQueue.push(message); iframe.src = 'yy://__QUEUE_MESSAGE__/'; }
function fetchQueue() { var s = JSON.stringify(sendQueue); sendQueue = []; iframe.src = 'yy://return/_fetchQueue/' + encodeURIComponent(s); }
function dispatch(json) { setTimeout(function() { var m = JSON.parse(json); var cb; if (m.responseId) { cb = callbacks[m.responseId]; if (!cb) { return; } cb(m.responseData); delete callbacks[m.responseId]; return; } if (m.callbackId) { var rid = m.callbackId; cb = function(data) { doSend({ responseId: rid, responseData: data }); }; } var h = m.handlerName ? handlers[m.handlerName] : WebViewJavascriptBridge._messageHandler; if (h) { try { h(m.data, cb); } catch (e) { if (typeof console != 'undefined') { console.log('bridge handler error', m, e); } } } }); }
function handleFromNative(json) { if (receiveQueue) { receiveQueue.push(json); } else { dispatch(json); } }
window.WebViewJavascriptBridge = { init: init, send: send, registerHandler: registerHandler, callHandler: callHandler, _fetchQueue: fetchQueue, _handleMessageFromNative: handleFromNative };
createIframe(document);
var ev = document.createEvent('Events'); ev.initEvent('WebViewJavascriptBridgeReady'); ev.bridge = WebViewJavascriptBridge; document.dispatchEvent(ev);
})();
