package net.garrinix.cuthome.modul.lvmu.socket.server.entity;

/**
 * The frame format the studio's socket servers read: a fixed-size header, then a body whose
 * length the header gives.
 */
public interface IMessageProtocol {

    int getHeaderLength();
}
