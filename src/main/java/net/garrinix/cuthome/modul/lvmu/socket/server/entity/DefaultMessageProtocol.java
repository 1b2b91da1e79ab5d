package net.garrinix.cuthome.modul.lvmu.socket.server.entity;

/**
 * The app's frame: an 8-byte little-endian header (int message type, int body length), then the
 * body.
 */
public class DefaultMessageProtocol implements IMessageProtocol {

    @Override
    public int getHeaderLength() {
        return 8;
    }
}
