#!/usr/bin/env bash
# Installs what the build needs from Debian (if missing), picks the JDK, runs the Maven build and the Robolectric tests.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || ! command -v python3 >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y aapt android-framework-res unzip python3
fi
# SDK 35 runs on the default JDK 17; Temurin 25 (-amd64 or -arm64) is used when present.
T25=$(ls -d /usr/lib/jvm/temurin-25-jdk-* 2>/dev/null | head -1 || true)
if [ -n "$T25" ]; then export JAVA_HOME="$T25"; fi
mvn -B clean test "$@"
