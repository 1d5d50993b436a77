#!/usr/bin/env bash
# Starts the program as Android starts it (MailApp, then MainActivity) under Robolectric, its host
# here, against the mail server stand-in on this machine. Type commands on standard input:
#   tap TEXT | press TEXT | type LABEL = TEXT | pull | pick FILE | back | open (the latest notification) | quit
# Options: SEED=file (server data, default the demo), STATE=file (keep the server's store).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -ntp test-compile < /dev/null
work=$(mktemp -d)
trap 'kill $(jobs -p) 2>/dev/null; rm -rf "$work"' EXIT
python3 stubs/mail-server/mail_server.py --seed "${SEED:-stubs/mail-server/demo-seed.json}" ${STATE:+--state "$STATE"} \
  > "$work/server.out" 2> "$work/server.log" &
until grep -q READY "$work/server.out"; do sleep 0.2; done
url=$(sed -n 's/^READY //p' "$work/server.out")
echo "mail server: $url (accounts: ana@torvavia.test / ana-pass, ben@torvavia.test / ben-pass)"
mkfifo "$work/in"
exec 3<&0
cat <&3 > "$work/in" &
mvn -q -B -ntp surefire:test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false \
  -Dmail.base_url="$url" -Dstart.input="$work/in" < /dev/null
