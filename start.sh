#!/usr/bin/env bash
# Starts the app: the backend stand-in, then SplashActivity under Robolectric (the app's host here),
# following the app's own start-up routing and printing each screen reached.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -E '^(backend stand-in|screen|  texts|  popup)|BUILD|ERROR'
