// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTNotificationMessage, a notification
// shown by the SDK itself. The stand-in never shows one, so none is ever delivered.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
