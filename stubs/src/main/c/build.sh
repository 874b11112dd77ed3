#!/bin/sh
# COM host stand-in (not the COM host): builds its native library (comhost.c) with gcc and writes
# it under the runtime's name and every bridge's file name into the output folder. Each file is
# replaced by a rename, so a JVM that has the old one loaded keeps it intact.
# Usage: build.sh <java.home> <output folder>
set -e
java_home="$1"
out="$2"
src="$(dirname "$0")/comhost.c"
mkdir -p "$out"
# nothing to do while every library is newer than the source and this script
fresh=yes
for f in "$out/libRJCB.so" "$out/libRqWebDocBridge.so"; do
  if [ ! -f "$f" ] || [ "$src" -nt "$f" ] || [ "$0" -nt "$f" ]; then fresh=no; fi
done
[ "$fresh" = yes ] && exit 0
ffi_cflags="$(pkg-config --cflags libffi 2>/dev/null || true)"
ffi_libs="$(pkg-config --libs libffi 2>/dev/null || echo -lffi)"
gcc -shared -fPIC -O2 -Wall -std=gnu99 -I"$java_home/include" -I"$java_home/include/linux" $ffi_cflags \
  -o "$out/.comhost.tmp" "$src" $ffi_libs
for bridge in RJCB RqBaseCompBridge ReqProBridge RqQueryEngineBridge RqResourceServicesBridge RqWebCreateProjBridge \
  Msvbvm60Bridge RqIPOSBridge RqWebCQIntBridge RqWebServicesBridge RqProxyBridge ScrrunBridge RqWebDocBridge; do
  cp "$out/.comhost.tmp" "$out/.lib$bridge.so.tmp"
  mv -f "$out/.lib$bridge.so.tmp" "$out/lib$bridge.so"
done
rm -f "$out/.comhost.tmp"
