#!/usr/bin/env bash
# Starts the stand-in backend (stubs/backend) without building the app: compiles its Java sources
# alone against the project's dependencies, then runs BackendServer on 127.0.0.1.
# Usage: bash stubs/backend/run.sh [restPort socketPort]   (default 8765 8766)
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/backend
mkdir -p "$out/classes"
mvn -B -ntp -q dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile="$out/classpath.txt"
javac -nowarn -source 8 -target 8 -Xlint:-options -d "$out/classes" -cp "$(cat "$out/classpath.txt")" $(find stubs/backend/java -name '*.java')
exec java -cp "$out/classes:$(cat "$out/classpath.txt")" com.daltetix.opd.backend.BackendServer "$@"
