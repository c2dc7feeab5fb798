#!/usr/bin/env bash
# Start the app under Robolectric (the Android host) and write what its window shows:
# view-tree dumps and, on x86_64 (where Robolectric's native graphics load), PNG screenshots,
# into target/app-run/ (or $APP_OUT). The local server (stubs/) starts first when it is built.
#   tools/run-app.sh                              # BaseApp, then the launcher activity
#   tools/run-app.sh 'allow,wait:15000,shot:next' # answer the permission, let 15 s pass, dump
# Steps: click:ID, click:ID[N], click:desc:TEXT, back, allow, deny, wait:MS, restart, shot[:NAME] (see AppRunner).
# Environment: APP_ACTIVITY=fully.qualified.Activity  APP_QUALIFIERS=w411dp-h891dp-xxhdpi
#              APP_OUT=dir  SKIP_BUILD=1 (reuse the last build)
#              APP_OPTS / APP_SERVER_OPTS: -D options for the app / the local server
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${SKIP_BUILD:-}" ]; then
  mvn -q -B test-compile
fi
CP="target/test-classes:target/classes:$(cat target/android/test-classpath.txt)"
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
GRAPHICS=LEGACY
[ "$(uname -m)" = x86_64 ] && GRAPHICS=NATIVE
# the local server that stands in for the app's back ends (stubs/localserver), on 127.0.0.1
PORT="${APP_SERVER_PORT:-8090}"
"$JAVA" ${APP_SERVER_OPTS:-} -cp "$CP" localserver.LocalServer "$PORT" > "${APP_OUT:-target/app-run}.server.log" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break; sleep 0.2; done
"$JAVA" -Xmx2g ${APP_OPTS:-} -Djava.awt.headless=true -Drobolectric.usePreinstrumentedJars=false \
  -Drobolectric.graphicsMode="$GRAPHICS" -Dapp_request_host="http://127.0.0.1:$PORT" \
  -Dlp.list.url="http://127.0.0.1:$PORT/lp/list" -Dlp.episodes.url="http://127.0.0.1:$PORT/lp/episodes?dnat=" \
  -Devent.collector.url="http://127.0.0.1:$PORT/dominant/sprocket" -Dconfig.url="http://127.0.0.1:$PORT/config" \
  -Dapp.out="${APP_OUT:-target/app-run}" \
  -Dapp.steps="${1:-}" \
  -Dapp.activity="${APP_ACTIVITY:-}" \
  -Dapp.qualifiers="${APP_QUALIFIERS:-w360dp-h640dp-xhdpi}" \
  -cp "$CP" org.junit.runner.JUnitCore devtools.AppRunner
