#!/bin/bash
# The program's start: builds if needed, starts the backend stand-in and runs the app under Robolectric from its
# manifest's launcher, driven by the commands of FILE (or of standard input when FILE is "-" or missing).
cd "$(dirname "$0")"
f=${1:--}
if [ "$f" = - ]; then f=$(mktemp); cat > "$f"; fi
exec mvn -q -B ${BUILD_DIR:+-DbuildDir=$BUILD_DIR} test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dstart.commands="$(realpath "$f")"
