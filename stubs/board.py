#!/usr/bin/env python3
"""Stand-in for the test board on the USB serial port (a device, which is not rebuilt here).

It makes a pseudo-terminal in raw mode and links it as ttyUSB0 in the folder it is given; start the
app with -Dserialport.dir=<folder> so that SerialPortFinder lists it. It reads the app's command
frames (02 17, eight bytes, a two-byte little-endian length, JSON, CRC), answers "info" (cmdType 95)
with a reply frame in the format PepsiParser reads, carrying the IMEI and CSQ it was started with,
and prints each door command it gets (94 openDoor, 93 closeDoor).

    python3 stubs/board.py /tmp/board --imei 861234567890123 --csq 25
"""
import argparse
import json
import os
import pty
import signal
import sys
import time
import tty

DOORS = {94: "openDoor", 93: "closeDoor"}


def crc16(data):
    """CRC-16/MODBUS, low byte first."""
    crc = 0xFFFF
    for b in data:
        crc ^= b
        for _ in range(8):
            crc = (crc >> 1) ^ 0xA001 if crc & 1 else crc >> 1
    return bytes([crc & 0xFF, crc >> 8])


def reply(args, command):
    payload = json.dumps({"cmdType": command["cmdType"], "seqNum": command.get("seqNum"), "csq": args.csq,
                          "imei": args.imei, "time": int(time.time())}).encode()
    body = b"\x02\x17" + bytes(8) + (8 + len(payload)).to_bytes(2, "big") + args.device.to_bytes(8, "big") + payload
    return body + crc16(body)


def commands(buffer):
    """Takes the whole command frames off the front of buffer and yields their JSON payloads."""
    while True:
        start = buffer.find(b"\x02\x17")
        if start < 0:
            del buffer[:max(len(buffer) - 1, 0)]
            return
        del buffer[:start]
        if len(buffer) < 12:
            return
        end = 12 + int.from_bytes(buffer[10:12], "little")
        if len(buffer) < end + 2:
            return
        frame = bytes(buffer[:end + 2])
        if crc16(frame[:end]) != frame[end:]:
            del buffer[:2]
            continue
        del buffer[:end + 2]
        yield json.loads(frame[12:end])


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("folder")
    parser.add_argument("--imei", required=True)
    parser.add_argument("--csq", type=int, required=True)
    parser.add_argument("--device", type=int, default=1, help="device number in the reply frames")
    args = parser.parse_args()

    master, slave = pty.openpty()
    tty.setraw(slave)
    link = os.path.join(args.folder, "ttyUSB0")
    os.makedirs(args.folder, exist_ok=True)
    if os.path.lexists(link):
        os.remove(link)
    os.symlink(os.ttyname(slave), link)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print("ready", link, flush=True)
    buffer = bytearray()
    try:
        while True:
            buffer += os.read(master, 4096)
            for command in commands(buffer):
                if command.get("cmdType") == 95:
                    os.write(master, reply(args, command))
                elif command.get("cmdType") in DOORS:
                    print(DOORS[command["cmdType"]], flush=True)
    finally:
        os.remove(link)


if __name__ == "__main__":
    main()
