package app.callbacks;

import com.inmobi.media.a1_2;

import java.io.IOException;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends a Wake-on-LAN magic packet for a MAC address, or hands the address to a1_2.c when type is
 * 0.
 */
public final class WakeOnLanRunnable implements Runnable {
   public final int type;
   public final String address;

   public WakeOnLanRunnable(String address, int type) {
      this.type = type;
      this.address = address;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (type) {
         case 0:
            a1_2.c(address);
            return;
         default:
            try {
               byte[] macBytes = new byte[6];
               // Parts may be separated by colons or hyphens, so "AA:BB:CC:DD:EE:FF" and
               // "AA-BB-CC-DD-EE-FF" give the same bytes.
               String[] parts = address.split("(\\:|\\-)");
               int count = parts.length;
               int index = 0;

               // Exactly six parts are read as hex. Fewer parts, or a part that is not valid hex,
               // stop parsing, and then no packet is sent.
               while (index < 6 && index < count) {
                  try {
                     macBytes[index] = (byte)Integer.parseInt(parts[index], 16);
                     ++index;
                     continue;
                  } catch (NumberFormatException e) {
                     e.getMessage();
                  }
                  break;
               }
               if (index < 6) {
                  return;
               }

               // Magic packet: 6 bytes of 0xFF followed by the MAC address repeated 16 times
               byte[] packetBytes = new byte[102];

               // -1 as a byte is 0xFF.
               for (index = 0; index < 6; ++index) {
                  packetBytes[index] = -1;
               }

               // The MAC is copied at offsets 6, 12, …, 96, which gives 16 copies and fills the
               // 102 bytes.
               for (index = 6; index < 102; index += 6) {
                  System.arraycopy(macBytes, 0, packetBytes, index, 6);
               }

               InetAddress broadcast = InetAddress.getByName(System.getProperty("wol.address", "255.255.255.255"));
               // The packet goes to the limited broadcast address on UDP port 9 (the system
               // properties wol.address and wol.port point runs and tests at this machine).
               DatagramPacket packet = new DatagramPacket(packetBytes, 102, broadcast, Integer.getInteger("wol.port", 9));
               DatagramSocket socket = new DatagramSocket();

               // The same packet is sent five times, and none of the sends is acknowledged. The
               // socket is closed after a failed send too.
               try {
                  for (index = 0; index < 5; ++index) {
                     socket.send(packet);
                  }
               } finally {
                  socket.close();
               }
               PrintStream out = System.out;
               StringBuilder message = new StringBuilder("\u5524\u9192\u547d\u4ee4\u5df2\u53d1\u9001\u5230 ");
               message.append(address);
               out.println(message.toString());
               return;
            } catch (IOException e) {
               e.printStackTrace();
            }
      }
   }
}
