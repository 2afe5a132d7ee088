// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage, the receipt of a command
// sent to the push server. The stand-in has no server, so none is ever delivered.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
