#!/usr/bin/env bash
# The start: builds the app, starts the backend stand-in (stubs/backend) on 127.0.0.1:PORT, then
# hosts the app under Robolectric (src/test/java/com/owen/roadcameramap/StartApp.java) for SECONDS,
# pointed at the stand-in by the settings roadcameramap.api.url and roadcameramap.weather.url.
# Usage: bash build/start.sh [PORT] [SECONDS] [backend options...]
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8080} seconds=${2:-60}
shift $(($# > 2 ? 2 : $#))
mvn -B -q test-compile
java -cp "target/classes:$(find ~/.m2/repository/com/google/code/gson/gson/2.8.9 -name 'gson-2.8.9.jar')" \
  backend.BackendServer "$port" "$@" &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
mvn -B surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.seconds="$seconds" \
  -Droadcameramap.api.url="http://127.0.0.1:$port/api/" \
  -Droadcameramap.weather.url="http://127.0.0.1:$port/opendata/" |
  sed -n '/^== \|^   dialog: \|^screen written\|Tests run:\|FAIL\|Exception/p'
