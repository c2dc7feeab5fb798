#!/usr/bin/env bash
# Start the app under Robolectric (the Android host) and write what its window shows:
# PNG screenshots (NATIVE graphics) and view-tree dumps, into target/app-run/ (or $APP_OUT).
#   tools/run-app.sh                                  # launcher activity
#   tools/run-app.sh 'click:recycler[1],shot:detail'  # then click row 2, shoot the new activity
# Environment: APP_ACTIVITY=fully.qualified.Activity  APP_QUALIFIERS=w411dp-h891dp-xxhdpi
#              APP_OUT=dir  SKIP_BUILD=1 (reuse the last build)
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${SKIP_BUILD:-}" ]; then
  mvn -q -B test-compile
fi
CP="target/test-classes:target/classes:$(cat target/android/test-classpath.txt)"
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
exec "$JAVA" -Xmx2g -Djava.awt.headless=true -Drobolectric.usePreinstrumentedJars=false \
  -Dapp.out="${APP_OUT:-target/app-run}" \
  -Dapp.steps="${1:-}" \
  -Dapp.activity="${APP_ACTIVITY:-}" \
  -Dapp.qualifiers="${APP_QUALIFIERS:-w360dp-h640dp-xhdpi}" \
  -cp "$CP" org.junit.runner.JUnitCore devtools.AppRunner
