#!/usr/bin/env bash
# Starts the app here: builds it, starts the stand-in API server (stubs/api-server) and the MQTT
# broker (Debian's mosquitto) on localhost, runs the launcher under Robolectric, and saves a
# picture of each screen that it opens under target/screens/.
# Usage: bash build/start.sh [DATA_DIR]   (DATA_DIR: the JSON answers of the API server)
set -euo pipefail
cd "$(dirname "$0")/.."
data=${1:-$(mktemp -d)}
api_port=18080
mqtt_port=1883

mvn -q -B -ntp -DskipTests test-compile
java -cp target/classes com.mitera.directhires.apiserver.ApiServer --port "$api_port" --data "$data" \
    --log target/api-requests.log &
api_pid=$!
mosquitto_bin=$(command -v mosquitto || echo /usr/sbin/mosquitto)
"$mosquitto_bin" -p "$mqtt_port" >target/mosquitto.log 2>&1 &
mqtt_pid=$!
trap 'kill $api_pid $mqtt_pid 2>/dev/null || true' EXIT

# ApiConfig's default host is this machine's port 18080.
mvn -q -B -ntp surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens
