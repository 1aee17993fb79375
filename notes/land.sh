#!/bin/bash
# Lead only. Snapshot /work/main into /tmp/chk-land, find which files compile (current build + new files + given
# candidates), write excluded-sources.txt, run the tests, and commit that snapshot to main.
#   land.sh "commit message" [candidates-file]
MSG=$1; CAND=$2
D=/tmp/chk-land
mkdir -p $D
rsync -a --delete --exclude target --exclude .git /work/main/ $D/
cd $D
# HOLD_TESTS: test files still being written, left out of this landing (space-separated paths)
for t in $HOLD_TESTS; do rm -f "$t"; done
cp excluded-sources.txt /tmp/land-excl-start.txt
export GIT_DIR=/work/main/.git GIT_WORK_TREE=$D
{ (cd src/main/java && find . -type f | sed 's#^\./##'); for d in stubs/*/; do (cd $d && find . -type f | sed 's#^\./##'); done; } | sort -u > /tmp/land-all.txt
git ls-tree -r --name-only 5805f3d -- src/main/java | sed 's#^src/main/java/##' | sort > /tmp/land-first.txt
comm -23 /tmp/land-all.txt /tmp/land-first.txt > /tmp/land-new.txt
grep -v '^#' excluded-sources.txt | sed '/^$/d' | sort > /tmp/land-excl.txt
comm -23 /tmp/land-all.txt /tmp/land-excl.txt | comm -23 - /tmp/land-new.txt > /tmp/land-inc.txt
{ cat /tmp/land-inc.txt /tmp/land-new.txt; [ -n "$CAND" ] && cat $CAND; } | sort -u | comm -12 - /tmp/land-all.txt > /tmp/land-ok.txt
for i in $(seq 1 25); do
  { echo "# Files of src/main/java not yet compiled: build/prepare.sh leaves them out (mvn -Dall=true compiles every file)."
    echo "# New files (not of the first commit) that wait on files still listed here are listed too."
    comm -23 /tmp/land-all.txt /tmp/land-ok.txt; } > excluded-sources.txt
  mvn -B -o -q compile > /tmp/land-build.log 2>&1 && { echo "compiles after $i"; break; }
  grep -oE '/tmp/chk-land/target/src-filtered/[^:]+\.(kt|java)' /tmp/land-build.log | sed 's#.*/target/src-filtered/##' | sort -u > /tmp/land-bad.txt
  n=$(wc -l < /tmp/land-bad.txt); echo "iter $i: $n failing of $(wc -l < /tmp/land-ok.txt)"
  [ "$n" = 0 ] && { grep ERROR /tmp/land-build.log | head; exit 1; }
  comm -23 /tmp/land-ok.txt /tmp/land-bad.txt > /tmp/land-ok2.txt; mv /tmp/land-ok2.txt /tmp/land-ok.txt
done
echo "dropped from the build before: $(comm -23 /tmp/land-inc.txt /tmp/land-ok.txt | tr '\n' ' ')"
echo "now built: $(wc -l < /tmp/land-ok.txt) files; first-commit files excluded: $(comm -23 /tmp/land-first.txt /tmp/land-ok.txt | wc -l)"
mvn -B -o -q test > /tmp/land-test.log 2>&1 || { echo "TESTS FAIL"; grep -E "Tests run|FAIL" /tmp/land-test.log | head; exit 1; }
python3 /work/shared/limits.py | tee /tmp/land-limits.txt || exit 1
grep -q "kept: .*LOW" /tmp/land-limits.txt && { echo "LINES KEPT TOO LOW: not committing"; exit 1; }
{ cat excluded-sources.txt; grep -vxF -f /tmp/land-excl-start.txt /work/main/excluded-sources.txt; } > /tmp/land-excl-merged.txt
cp /tmp/land-excl-merged.txt /work/main/excluded-sources.txt
git add -A . && git commit -qm "$MSG" && echo committed
