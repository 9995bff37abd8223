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
# SDK 35 runs on JDK 17 (-amd64 or -arm64), which still lets a test stop System.exit (the consent test needs that).
J17=$(ls -d /usr/lib/jvm/java-17-openjdk-* 2>/dev/null | head -1 || true)
if [ -n "$J17" ]; then export JAVA_HOME="$J17"; fi
mvn -B clean test "$@"
