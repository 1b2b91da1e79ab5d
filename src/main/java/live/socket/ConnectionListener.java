/*
 * Marker type with no methods; SocketReader casts it to ClientSessionListener to find the owning
 * session.
 */
package live.socket;

public interface ConnectionListener {
}
