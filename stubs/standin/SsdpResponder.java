// Part of the TV stand-in (plain stand-in for a device): answers SSDP M-SEARCH requests with a unicast reply to the
// sender whose LOCATION is the stand-in's device description. It listens on a UDP port from a setting and, when the
// network allows, in the standard multicast group as well.
package standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SsdpResponder extends Thread {
    private final MulticastSocket socket;
    private final String location;

    public SsdpResponder(int port, String location) throws IOException {
        super("tv-standin-ssdp");
        setDaemon(true);
        this.location = location;
        socket = new MulticastSocket(new InetSocketAddress(port));
        try {
            socket.joinGroup(InetAddress.getByName("239.255.255.250"));
        } catch (IOException e) {
            // no multicast here: unicast M-SEARCH still works
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                if (!request.startsWith("M-SEARCH")) {
                    continue;
                }
                String target = header(request, "ST");
                byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + location
                        + "\r\nSERVER: Linux/4.1 UPnP/1.0 TV-stand-in/1.0\r\nST: " + (target == null ? "ssdp:all" : target)
                        + "\r\nUSN: uuid:5a3c7b2e-0000-4000-8000-standin::" + target + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                System.out.println("SSDP search from " + packet.getSocketAddress() + " answered");
            } catch (IOException e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    static String header(String message, String name) {
        Matcher matcher = Pattern.compile("(?im)^" + name + ":[ \\t]*(.*?)\\r?$").matcher(message);
        return matcher.find() ? matcher.group(1) : null;
    }

    public void close() {
        socket.close();
    }
}
