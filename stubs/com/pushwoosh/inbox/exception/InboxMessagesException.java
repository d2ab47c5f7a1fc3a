// Stand-in for Pushwoosh's InboxMessagesException (the Pushwoosh SDK is not served).
package com.pushwoosh.inbox.exception;

public class InboxMessagesException extends Exception {
}
