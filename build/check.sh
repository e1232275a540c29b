#!/bin/sh
# Helper for the developers: compiles every source (Kotlin, then Java) into target-$1 and prints
# the errors, one line each. Add "javaonly" as the second argument to skip Kotlin and see javac's.
NAME=${1:-dev}
EXTRA=""
[ "$2" = "javaonly" ] && EXTRA="-Djavaonly"
cd "$(dirname "$0")/.."
mvn -B -o $EXTRA -DbuildDir="$(pwd)/target-$NAME" compile 2>&1 \
  | grep -E '^\[ERROR\] (file:|/)' | sed 's#^\[ERROR\] ##; s#file://##' | sort -u > "target-$NAME.errors"
wc -l < "target-$NAME.errors"
