// Stands in for the TV (a device, not rebuilt): plain stand-in that lets the app's discovery, remote-control link and
// casting run on this machine. It answers SSDP M-SEARCH (SsdpResponder), serves its device description, device info
// and DLNA renderer over HTTP (DlnaRenderer, manufacturer Samsung) and accepts the TV remote-control WebSocket
// (RemoteServer), printing what it receives. Settings (system properties): tvstandin.host (address it listens on and
// names in LOCATION, default 127.0.0.1), tvstandin.ssdp.port (1900), tvstandin.http.port (8080),
// tvstandin.remote.port (8001), tvstandin.name (friendly name), tvstandin.mac (Wi-Fi MAC in its device info).
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class TvStandIn {
    public final String host = System.getProperty("tvstandin.host", "127.0.0.1");
    public final String name = System.getProperty("tvstandin.name", "[TV] Samsung Stand-in");
    public DlnaRenderer renderer;
    public SsdpResponder ssdp;
    public RemoteServer remote;

    public static void main(String[] args) throws Exception {
        TvStandIn tv = new TvStandIn();
        tv.start(Integer.parseInt(System.getProperty("tvstandin.ssdp.port", "1900")),
                Integer.parseInt(System.getProperty("tvstandin.http.port", "8080")),
                Integer.parseInt(System.getProperty("tvstandin.remote.port", "8001")));
        System.out.println("TV stand-in \"" + tv.name + "\": SSDP port " + tv.ssdp.port() + ", description "
                + tv.renderer.getDescriptionUrl() + ", remote WebSocket port " + tv.remote.getPort());
        Thread.currentThread().join();
    }

    /** Starts the three parts; port 0 picks a free port (read back from ssdp.port(), renderer.getListeningPort()). */
    public void start(int ssdpPort, int httpPort, int remotePort) throws IOException {
        renderer = new DlnaRenderer(host, httpPort, name);
        renderer.start();
        ssdp = new SsdpResponder(ssdpPort, renderer.getDescriptionUrl());
        ssdp.start();
        remote = new RemoteServer(new InetSocketAddress(host, remotePort));
        remote.start();
    }

    public void stop() throws InterruptedException {
        ssdp.close();
        renderer.stop();
        remote.stop(1000);
    }
}
