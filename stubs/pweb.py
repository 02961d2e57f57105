# Stand-in for the alarm server's alarm stream: a record for each line "STATUS TEXT" of standard input.
import struct, sys

for line in sys.stdin.buffer:
	status, text = line.rstrip(b"\r\n").split(b" ", 1)
	sys.stdout.buffer.write(struct.pack(">BH", int(status), len(text)) + text)
