#!/usr/bin/env bash
# Debian's aapt (v1) and the framework resources it links against; needs root (CI runs as root).
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -qq
apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip >/dev/null
